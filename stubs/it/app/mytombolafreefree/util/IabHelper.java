// Stand-in for the app store's in-app billing helper, a service that can't be had here. It answers
// unpaid: setup reports billing unavailable and every purchase fails with that response, so nothing
// unlocks the app. Only a test's own call to answerPaid(true) makes it answer as a store that sold
// the item. Listeners are called at once, on the calling thread.
package it.app.mytombolafreefree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static boolean paid = false;
    private final Inventory inventory = new Inventory();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: makes every helper answer as a store that sold the item (true) or not. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    private static IabResult result() {
        return paid ? new IabResult(BILLING_RESPONSE_RESULT_OK, "OK")
                : new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable");
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(result());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        Purchase purchase = null;
        if (paid) {
            purchase = new Purchase(sku);
            inventory.addPurchase(purchase);
        }
        listener.onIabPurchaseFinished(result(), purchase);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(result(), inventory);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, result());
    }

    /** No purchase screen is ever opened, so no activity result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
