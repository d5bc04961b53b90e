/*
 * Classifies payment result codes from a PaymentStatusResponse as pending or successful by regular
 * expression. getPaymentStatus pulls result.code through null-safe Optional steps, and isPending
 * and isSuccessful map a missing code to false.
 */
package za.co.gartetia.flapp.peachpayment.msa;

import androidx.annotation.Nullable;

import java.util.Optional;
import java.util.regex.Pattern;

import za.co.gartetia.flapp.peachpayment.models.PaymentStatusResponse;

public class Constants {

	/**
	 * Requires a non-null code, since Pattern.matcher throws on null; isPending and isSuccessful
	 * filter nulls first.
	 */
	public static Boolean matchesPendingPattern(String paymentStatus) {
		return isPendingPattern(paymentStatus);
	}

	public static Boolean matchesSuccessfulPattern(String paymentStatus) {
		return isSuccessfulPattern(paymentStatus);
	}

	@Nullable
	public static String getPaymentStatus(@Nullable final PaymentStatusResponse response) {
		return Optional.ofNullable(response)
				.map(PaymentStatusResponse::getResult)
				.map(PaymentStatusResponse.Result::getCode)
				.orElse(null);
	}

	public static boolean isPending(@Nullable final PaymentStatusResponse response) {
		return Optional.ofNullable(getPaymentStatus(response))
				.map(Constants::matchesPendingPattern)
				.orElse(Boolean.FALSE);
	}

	public static boolean isSuccessful(@Nullable final String paymentStatus) {
		return Optional.ofNullable(paymentStatus)
				.map(Constants::matchesSuccessfulPattern)
				.orElse(Boolean.FALSE);
	}

	private static Boolean isPendingPattern(String paymentStatus) {
		// Compiled on every call. matches() needs the whole code to fit, so 800.400.500 and
		// 100.400.500 are pending while 100.400.501 is not.
		Pattern PENDING_PATTERN =
				Pattern.compile("^(800\\.400\\.5.*|100\\.400\\.500)");
		return PENDING_PATTERN.matcher(paymentStatus).matches();
	}

	private static Boolean isSuccessfulPattern(String paymentStatus) {
		// For example 000.000.000, 000.100.110, 000.300.000 and 000.400.110 succeed, while
		// 000.400.130 does not.
		Pattern SUCCESS_PATTERN =
				Pattern.compile("^(000\\.000\\..*|000\\.100\\.1.*|000\\.[36].*|000\\.400\\.[1][12]0)");
		return SUCCESS_PATTERN.matcher(paymentStatus).matches();
	}
}
