// Stand-in for Play Billing's AcknowledgePurchaseParams.
package support;

public class AcknowledgeParams {
    public String purchaseToken;
}
