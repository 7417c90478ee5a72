// Stand-in for Play Billing's AcknowledgePurchaseResponseListener; the app's implementation ignores the answer, so it declares nothing.
package support;

public interface AcknowledgeResponseListener {
}
