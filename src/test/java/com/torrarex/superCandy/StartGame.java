/*
 * Builds one fully set-up game activity under Robolectric and prints its window's view tree, one
 * line per view giving class and width by height.
 */
package com.torrarex.superCandy;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the game under Robolectric and prints what its window holds: mvn -q test -Dtest=StartGame
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		EliminateCandy game = Robolectric.buildActivity(EliminateCandy.class).setup().get();
		print(game.getWindow().getDecorView(), "");
	}

	/**
	 * Pre-order recursion: each group prints before its children, and every level adds two spaces,
	 * so a line's indentation shows that view's depth in the tree.
	 */
	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
