/*
 * Lists stored payment tokens as rows with a brand logo, a masked summary of the stored card, bank
 * account or virtual account, and an accessibility label. Rows whose card has expired show their
 * summary in the errored title view instead of the normal one. Logos come from the shared
 * ImageLoader, and the inherited onImageLoaded rebinds rows when a logo arrives.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentero.mobile.connect.R;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.dialog.Utils;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodTokenListItemBinding;
import com.zentero.mobile.connect.payment.card.CardPaymentParams;
import com.zentero.mobile.connect.payment.token.Card;
import com.zentero.mobile.connect.payment.token.Token;

import java.util.Optional;

class PaymentTokenListAdapter
    extends PaymentMethodAdapter<ZenteroPaymentMethodTokenListItemBinding> {

    public PaymentTokenListAdapter(@NonNull PaymentMethod[] items, @NonNull OnItemSelectedListener<PaymentMethod> listener) {
        super(items, listener);
    }

    @NonNull
    @Override
    public ZenteroPaymentMethodTokenListItemBinding onCreateBinding(@NonNull ViewGroup viewGroup) {
        return ZenteroPaymentMethodTokenListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder<ZenteroPaymentMethodTokenListItemBinding> holder, int position) {
        PaymentMethod spm = items[position];
        Context context = holder.itemView.getContext();
        applyTokenImage(holder, ImageLoader.getInstance(context).getImage(spm.getBrand()));
        String description = describeMethod(spm);
        // Exactly one of the two title views is visible after each bind; both visibilities are set
        // because holders are reused between errored and normal rows.
        if (isTokenErrored(spm.getToken())) {
            holder.getBinding().paymentTokenErroredTitle.setText(description);
            holder.getBinding().paymentTokenErroredTitle.setVisibility(View.VISIBLE);
            holder.getBinding().paymentTokenTitle.setVisibility(View.GONE);
        } else {
            holder.getBinding().paymentTokenTitle.setText(description);
            holder.getBinding().paymentTokenTitle.setVisibility(View.VISIBLE);
            holder.getBinding().paymentTokenErroredTitle.setVisibility(View.GONE);
        }
        // The accessibility label is built from the displayable name rather than the masked
        // summary shown on screen.
        String accessibilityDescription = describeContentDescription(context, spm);
        holder.itemView.setContentDescription(accessibilityDescription);
    }

    private static void applyTokenImage(ViewHolder<ZenteroPaymentMethodTokenListItemBinding> holder, Bitmap bitmap) {
        holder.getBinding().paymentTokenImage.setImageBitmap(bitmap);
        holder.getBinding().loadingPanel.setVisibility(bitmap != null ? View.GONE : View.VISIBLE);
    }

    @NonNull
    private String describeMethod(@NonNull PaymentMethod spm) {
        // A method without a token falls back to its displayable name.
        return Optional.ofNullable(spm.getToken())
            .map(token -> describeToken(spm, token))
            .orElse(spm.getDisplayableName());
    }

    private static String describeToken(PaymentMethod spm, Token token) {
        // Checks run in the order card, bank account, virtual account, and the first non-null one
        // decides; a card gives its masked last four digits, a space, then the formatted expiry
        // date.
        if (token.getCard() != null) {
            final String expirationDate = Utils.getFormattedCardExpirationDate(token.getCard());
            return Utils.maskCardNumber(token.getCard().getLast4Digits()) + " " + expirationDate;
        } else if (token.getBankAccount() != null) {
            return Utils.maskIban(token.getBankAccount().getIban());
        } else if (token.getVirtualAccount() != null) {
            return Utils.maskEmail(token.getVirtualAccount().getAccountId());
        }
        // Reached when the token holds none of the three, so the name is used instead.
        return spm.getDisplayableName();
    }

    @NonNull
    private String describeContentDescription(
        @NonNull Context context,
        @NonNull PaymentMethod spm
    ) {
        // The resource string is used as a format pattern with the displayable name as its only
        // argument.
        return String.format(
            context.getString(R.string.checkout_layout_text_pay_with_stored_payment_method),
            spm.getDisplayableName()
        );
    }

    // A token is shown as errored when its card has expired.
    private boolean isTokenErrored(@Nullable Token token) {
        // A null token or a token without a card yields false, so bank and virtual account tokens
        // are never shown as errored.
        return Optional.ofNullable(token)
            .map(Token::getCard)
            .map(PaymentTokenListAdapter::isCardExpired)
            .orElse(Boolean.FALSE);
    }

    /**
     * Returns a boxed Boolean to fit the Optional map chain.
     */
    private static Boolean isCardExpired(Card card) {
        return CardPaymentParams.isCardExpired(card.getExpiryMonth(), card.getExpiryYear());
    }
}
