/*
 * Builds the payment method selection screen: a header with a close action, an optional total
 * amount, and up to three lists of methods, namely stored tokens, a grid of grouped card brands
 * and the remaining brands. The UI component calls onUiComponentCreated with an interaction object
 * that supplies the methods, settings and checkout info and receives selection and close events.
 * Each adapter that is created is kept in adapters, so onStart and onStop can attach it to and
 * detach it from the ImageLoader as a listener, which lets logo downloads refresh rows.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.dialog.Utils;
import com.zentero.mobile.connect.checkout.dialog.fragment.CheckoutFragment;
import com.zentero.mobile.connect.checkout.meta.CheckoutCardBrandsDisplayMode;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection.PaymentMethodSelectionUiComponent;
import com.zentero.mobile.connect.checkout.uicomponent.paymentmethodselection.PaymentMethodSelectionUiComponentInteraction;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodSelectionFragmentBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class PaymentMethodSelectionFragment extends CheckoutFragment<ZenteroPaymentMethodSelectionFragmentBinding>
        implements PaymentMethodSelectionUiComponent {

    /**
     * Every adapter set on a RecyclerView is added here in creation order, and this is the only
     * list walked when listeners are added or removed.
     */
    @NonNull
    private final List<PaymentMethodAdapter<?>> adapters = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        ZenteroPaymentMethodSelectionFragmentBinding viewBinding =
            ZenteroPaymentMethodSelectionFragmentBinding.inflate(inflater, container, false);
        // The inflated binding is kept in the inherited field, so later view access in this class
        // goes through it.
        binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the started lifetime: adapters added here stay subscribed until
        // onStop removes them, so a stopped screen gets no rebind requests.
        registerImageListeners();
    }

    private void registerImageListeners() {
        for (PaymentMethodAdapter<?> adapter : adapters) {
            ImageLoader.getInstance(requireContext()).addListener(adapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removal walks the same list, so each adapter registered in onStart is detached here.
        unregisterImageListeners();
    }

    private void unregisterImageListeners() {
        for (PaymentMethodAdapter<?> adapter : adapters) {
            ImageLoader.getInstance(requireContext()).removeListener(adapter);
        }
    }

    @Override
    public void onUiComponentCreated(@NonNull PaymentMethodSelectionUiComponentInteraction interaction) {
        setupHeader(interaction);
        // The total is shown only when settings require it and the checkout info has a currency
        // code; a null code leaves the amount view untouched.
        if (interaction.getCheckoutSettings().isTotalAmountRequired()) {
            Optional.ofNullable(interaction.getCheckoutInfo().getCurrencyCode())
                .ifPresent(currencyCode -> showTotalAmount(interaction, currencyCode));
        }
        renderMethods(interaction);
    }

    private void setupHeader(@NonNull PaymentMethodSelectionUiComponentInteraction interaction) {
        getBinding().header.title.setText(R.string.checkout_layout_text_select_payment_method);
        getBinding().header.closeButton.setOnClickListener(view -> onCloseClicked(interaction, view));
    }

    private static void onCloseClicked(PaymentMethodSelectionUiComponentInteraction interaction, View view) {
        interaction.closeCheckout();
    }

    private void showTotalAmount(PaymentMethodSelectionUiComponentInteraction interaction, String currencyCode) {
        displayTotalAmount(interaction.getCheckoutInfo().getAmount(), currencyCode);
    }

    private void displayTotalAmount(double amount, @NonNull String currencyCode) {
        getBinding().totalAmountView.setVisibility(View.VISIBLE);
        getBinding().totalAmountValue.setText(Utils.getFormattedAmount(amount, currencyCode));
    }

    private void renderMethods(@NonNull PaymentMethodSelectionUiComponentInteraction interaction) {
        PaymentMethod[] paymentMethods = interaction.getPaymentMethods();
        PaymentMethod[] tokens = filterTokens(paymentMethods);
        boolean hasTokens = tokens.length > 0;
        if (hasTokens) {
            addTokenSection(tokens, interaction);
        }
        // Example: with methods [stored Visa token, Visa, Mastercard, PayPal] in GROUPED mode, the
        // token section gets the stored Visa, the grid gets Visa and Mastercard, and the brand
        // list gets only PayPal, with its title shown because tokens exist. In any other mode the
        // brand list gets Visa, Mastercard and PayPal.
        boolean groupedCards = false;
        if (interaction.getCheckoutSettings().getCardBrandsDisplayMode() == CheckoutCardBrandsDisplayMode.GROUPED) {
            PaymentMethod[] cards = filterCards(paymentMethods);
            // If grouped mode finds no cards, groupedCards stays false, so filterBrands keeps card
            // methods in the brand list.
            groupedCards = cards.length > 0;
            if (groupedCards) {
                addCardBrandSection(cards, interaction);
            }
        }
        PaymentMethod[] brands = filterBrands(paymentMethods, groupedCards);
        if (brands.length > 0) {
            // The brand section title is made visible only when another section precedes it; a
            // brand list that stands alone skips that call.
            boolean showSectionTitle = hasTokens || groupedCards;
            addBrandSection(brands, interaction, showSectionTitle);
        }
    }

    @NonNull
    private PaymentMethod[] filterTokens(@NonNull PaymentMethod[] paymentMethods) {
        return Stream.of(paymentMethods)
            .filter(PaymentMethod::isToken)
            .toArray(PaymentMethod[]::new);
    }

    @NonNull
    private PaymentMethod[] filterCards(@NonNull PaymentMethod[] paymentMethods) {
        // Tokens are excluded even when they are cards, so a stored card appears only in the token
        // section.
        return Stream.of(paymentMethods)
            .filter(method -> !method.isToken() && method.isCard())
            .toArray(PaymentMethod[]::new);
    }

    // Non-token methods; card brands are left out when they are already shown as a grouped section.
    @NonNull
    private PaymentMethod[] filterBrands(@NonNull PaymentMethod[] paymentMethods, boolean groupedCards) {
        return Stream.of(paymentMethods)
            .filter(method -> !method.isToken())
            .filter(groupedCards ? method -> !method.isCard() : method -> true)
            .toArray(PaymentMethod[]::new);
    }

    private void addTokenSection(@NonNull PaymentMethod[] tokens, @NonNull PaymentMethodSelectionUiComponentInteraction interaction) {
        getBinding().paymentTokensSectionTitle.setVisibility(View.VISIBLE);
        getBinding().paymentTokensSectionTitle.setAllCaps(true);
        PaymentTokenListAdapter tokenListAdapter = new PaymentTokenListAdapter(tokens, interaction::onPaymentMethodSelected);
        getBinding().paymentTokensRecyclerView.setAdapter(tokenListAdapter);
        // Added to adapters so the next onStart registers it with the image loader.
        adapters.add(tokenListAdapter);
    }

    private void addCardBrandSection(PaymentMethod[] cards, @NonNull PaymentMethodSelectionUiComponentInteraction interaction) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), gridColumnCount());
        getBinding().paymentCardsBrandSectionTitle.setVisibility(View.VISIBLE);
        getBinding().paymentCardsBrandSectionTitle.setAllCaps(true);
        CardBrandGridAdapter cardBrandGridAdapter = new CardBrandGridAdapter(cards, interaction::onPaymentMethodSelected);
        getBinding().paymentCardsBrandsRecyclerView.setLayoutManager(gridLayoutManager);
        getBinding().paymentCardsBrandsRecyclerView.setAdapter(cardBrandGridAdapter);
        adapters.add(cardBrandGridAdapter);
    }

    private void addBrandSection(PaymentMethod[] brands, @NonNull PaymentMethodSelectionUiComponentInteraction interaction, boolean showSectionTitle) {
        if (showSectionTitle) {
            getBinding().paymentBrandSectionTitle.setVisibility(View.VISIBLE);
            getBinding().paymentBrandSectionTitle.setAllCaps(true);
        }
        PaymentBrandListAdapter paymentBrandListAdapter = new PaymentBrandListAdapter(brands, interaction::onPaymentMethodSelected);
        getBinding().paymentBrandsRecyclerView.setAdapter(paymentBrandListAdapter);
        adapters.add(paymentBrandListAdapter);
    }

    /**
     * The column count is the screen width in pixels divided by the truncated item width
     * dimension, using integer division; for example, a 1080 px screen with a 320 px item gives 3
     * columns and leaves 120 px unused.
     */
    private int gridColumnCount() {
        Resources resources = requireContext().getResources();
        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        return screenWidth / (int) resources.getDimension(R.dimen.zentero_checkout_grouped_cards_grid_item_width);
    }
}
