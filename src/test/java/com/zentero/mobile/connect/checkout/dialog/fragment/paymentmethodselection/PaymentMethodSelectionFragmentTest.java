/*
 * The selection fragment is attached to a Robolectric activity, then given checkout settings,
 * checkout info and seven payment methods through its interaction callback. It splits them into
 * three lists: saved tokens, card brands shown as a grid, and other brands. The header, the total
 * and the masked token labels are read back from those lists. After the main looper idles, the
 * layout is checked, and clicks are checked to reach the callback in order. A logo that arrives
 * later must hide the spinner on every row of that brand. Adapters rebound to a row must clear a
 * stale logo.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.meta.CheckoutCardBrandsDisplayMode;
import com.zentero.mobile.connect.checkout.meta.CheckoutSettings;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection.PaymentMethodSelectionUiComponentInteraction;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodSelectionFragmentBinding;
import com.zentero.mobile.connect.payment.CheckoutInfo;
import com.zentero.mobile.connect.payment.token.BankAccount;
import com.zentero.mobile.connect.payment.token.Card;
import com.zentero.mobile.connect.payment.token.Token;
import com.zentero.mobile.connect.payment.token.VirtualAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodSelectionFragmentTest {

    /**
     * The callback appends each selected method and the string "close" here, so the order of user
     * actions can be checked.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Row indexes count laid-out children, so these helpers only reach rows that RecyclerView has
     * attached.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int visibility(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility();
    }

    @Test
    public void listsTheMethodsAndHandsOverTheChosenOne() {
        // This method is kept in a variable so the event list can be compared against the same
        // instance.
        PaymentMethod master = new PaymentMethod("MASTER", "Mastercard", true, null);
        // Indexes 0 to 2 carry tokens: a card, a bank account and a virtual account. Indexes 3 and
        // 4 are tokenless card brands, and 5 and 6 are two equal tokenless non-card brands.
        PaymentMethod[] methods = {
            new PaymentMethod("VISA", "Visa", true, new Token(new Card("4242", "01", "20"), null, null)),
            new PaymentMethod("SEPA", "SEPA", false, new Token(null, new BankAccount("DE89370400440532013000"), null)),
            new PaymentMethod("PAYPAL", "PayPal", false, new Token(null, null, new VirtualAccount("jane@example.com"))),
            new PaymentMethod("VISA", "Visa", true, null), master,
            new PaymentMethod("KLARNA", "Klarna", false, null), new PaymentMethod("KLARNA", "Klarna", false, null)};
        // setup() moves the activity to resumed, so the container view exists before the fragment
        // is added.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        PaymentMethodSelectionFragment fragment = new PaymentMethodSelectionFragment();
        // commitNow attaches the fragment at once, so its views exist before the interaction is
        // handed over.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onUiComponentCreated(new PaymentMethodSelectionUiComponentInteraction() {
            public CheckoutSettings getCheckoutSettings() { return new CheckoutSettings(true, CheckoutCardBrandsDisplayMode.GROUPED); }
            public CheckoutInfo getCheckoutInfo() { return new CheckoutInfo("/v1/checkouts/c1/payment", "EUR", 12.5); }
            public PaymentMethod[] getPaymentMethods() { return methods; }
            public void closeCheckout() { events.add("close"); }
            public void onPaymentMethodSelected(PaymentMethod method) { events.add(method); }
        });
        // The whole lifecycle is cycled after the data is set, so the checks below run on views
        // that have been through a restart.
        controller.pause().stop().restart().start().resume();

        ZenteroPaymentMethodSelectionFragmentBinding b = fragment.getBinding();
        assertEquals("Select a payment method", b.header.title.getText().toString());
        assertEquals(View.VISIBLE, b.totalAmountView.getVisibility());
        // The amount 12.5 is shown with two decimals, followed by the currency code.
        assertEquals("12.50 EUR", b.totalAmountValue.getText().toString());
        RecyclerView tokens = b.paymentTokensRecyclerView;
        // One row is made for each of the three methods that carry a token.
        assertEquals(3, tokens.getChildCount());
        // The card token shows a masked number followed by its expiry month and year. It uses the
        // errored title, and the normal title is hidden.
        assertEquals("**** 4242 01/20", text(tokens, 0, R.id.payment_token_errored_title));
        assertEquals(View.GONE, visibility(tokens, 0, R.id.payment_token_title));
        // All but the last 4 of the 22 account characters are masked, which gives 18 asterisks.
        assertEquals("******************3000", text(tokens, 1, R.id.payment_token_title));
        // Only the first character of the local part is kept, and the domain stays readable.
        assertEquals("j***@example.com", text(tokens, 2, R.id.payment_token_title));
        assertEquals("Pay with PayPal", tokens.getChildAt(2).getContentDescription());
        RecyclerView cards = b.paymentCardsBrandsRecyclerView;
        // The two tokenless card brands (indexes 3 and 4) fill the card grid.
        assertEquals(2, cards.getChildCount());
        RecyclerView brands = b.paymentBrandsRecyclerView;
        // The two equal non-card methods each keep their own row and are not merged.
        assertEquals(2, brands.getChildCount());
        assertEquals("Klarna", text(brands, 0, R.id.payment_brand_title));
        assertEquals(View.VISIBLE, b.paymentBrandSectionTitle.getVisibility());
        // Layout only runs once the main looper is drained, so the size checks must come after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        View first = tokens.getChildAt(0);
        // Token rows span the list's width and stack with no gap.
        assertTrue(first.getHeight() > 0 && first.getWidth() == tokens.getWidth() && tokens.getChildAt(1).getTop() == first.getBottom());
        View card = cards.getChildAt(1);
        assertEquals(cards.getChildAt(0).getTop(), card.getTop());
        assertEquals(cards.getWidth() / 3, card.getLeft()); // 320 px over 100 px items: three columns
        assertTrue(card.getWidth() == card.getLeft() && card.getHeight() > 0);

        // The second grid cell is index 4, so that exact instance reaches the callback before
        // "close".
        cards.getChildAt(1).performClick();
        b.header.closeButton.performClick();
        assertEquals(List.of(master, "close"), events);

        // The brand row shows its spinner until the image loader holds a logo for its id.
        assertEquals(View.VISIBLE, visibility(brands, 0, R.id.loading_panel));
        // Setting the logo under the brand id updates every bound row with that id.
        ImageLoader.getInstance(fragment.requireContext()).setImage("KLARNA", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        assertEquals(View.GONE, visibility(brands, 0, R.id.loading_panel));
        assertEquals(View.GONE, visibility(brands, 1, R.id.loading_panel)); // both rows of the brand

        // A row reused for a method whose logo is not cached drops the last logo and shows its progress again.
        CardBrandGridAdapter grid = new CardBrandGridAdapter(new PaymentMethod[] {methods[5], master}, events::add);
        // The cell is first bound to index 5, whose logo is cached from above, then to index 4,
        // whose logo was never set.
        var cell = grid.onCreateViewHolder(cards, 0);
        grid.onBindViewHolder(cell, 0);
        grid.onBindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.getBinding().progress.getVisibility());
        assertNull(((BitmapDrawable) cell.getBinding().logo.getDrawable()).getBitmap());
        // Same sequence for token rows: the cached brand first, then the card token, whose logo
        // was never loaded.
        PaymentTokenListAdapter list = new PaymentTokenListAdapter(new PaymentMethod[] {methods[5], methods[0]}, events::add);
        var row = list.onCreateViewHolder(tokens, 0);
        list.onBindViewHolder(row, 0);
        list.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getBinding().loadingPanel.getVisibility());
        assertNull(((BitmapDrawable) row.getBinding().paymentTokenImage.getDrawable()).getBitmap());
    }
}
