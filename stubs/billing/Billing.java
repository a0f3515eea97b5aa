// Stand-in for the payment service, which is not part of this project: it answers every purchase
// unpaid, with EliminateCandy's event code for a failed payment (1002).
package billing;

public class Billing {
	public static int pay(int itemId) {
		return 1002;
	}
}
