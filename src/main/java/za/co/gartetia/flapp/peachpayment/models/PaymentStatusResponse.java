/*
 * Models a payment status reply as a mutable bean whose fields may all be null: an id, a payment
 * brand, a nested Result with code and description, and a nested ResultDetails with cardholder
 * info. Every setter returns its own object so calls can be chained, and equals, hashCode and
 * toString cover every field, recursing into the nested objects. The Keep annotations stop the
 * Android shrinker from removing or renaming these classes and members, so code that reaches the
 * fields by name still finds them.
 */
package za.co.gartetia.flapp.peachpayment.models;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

@Keep
public class PaymentStatusResponse {

	@Nullable
	private String id;
	@Nullable
	private String paymentBrand;
	@Nullable
	private ResultDetails resultDetails;
	@Nullable
	private Result result;

	@Keep
	public static class Result {

		@Nullable
		private String code;
		@Nullable
		private String description;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Comparing getClass rather than using instanceof means a subclass instance never
			// equals a plain Result, which keeps equals symmetric.
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			Result result = (Result) o;
			// Objects.equals treats two null codes as equal, so two empty Results are equal.
			return Objects.equals(code, result.code) && Objects.equals(description, result.description);
		}

		@Nullable
		public String getCode() {
			return code;
		}

		@Nullable
		public String getDescription() {
			return description;
		}

		@Override
		public int hashCode() {
			// Hashes the same two fields that equals compares, so equal Results always share a
			// hash.
			return Objects.hash(code, description);
		}

		@NonNull
		public Result setCode(@Nullable final String code) {
			this.code = code;
			// Returning this allows chains such as new Result().setCode(c).setDescription(d).
			return this;
		}

		@NonNull
		public Result setDescription(@Nullable final String description) {
			this.description = description;
			return this;
		}

		@NonNull
		@Override
		public String toString() {
			// A null field prints as the word null inside quotes, for example code='null'.
			return "Result{" +
					"code='" + code + '\'' +
					", description='" + description + '\'' +
					'}';
		}
	}

	@Keep
	public static class ResultDetails {

		@Nullable
		private String cardholderInfo;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			ResultDetails details = (ResultDetails) o;
			return Objects.equals(cardholderInfo, details.cardholderInfo);
		}

		@Nullable
		public String getCardholderInfo() {
			return cardholderInfo;
		}

		@Override
		public int hashCode() {
			return Objects.hash(cardholderInfo);
		}

		@NonNull
		public ResultDetails setCardholderInfo(@Nullable final String cardholderInfo) {
			this.cardholderInfo = cardholderInfo;
			return this;
		}

		@NonNull
		@Override
		public String toString() {
			return "ResultDetails{" +
					"cardholderInfo='" + cardholderInfo + '\'' +
					'}';
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		PaymentStatusResponse response = (PaymentStatusResponse) o;
		// Nested objects compare through their own equals, so two responses holding distinct but
		// field-equal Result objects are equal.
		return Objects.equals(id, response.id) && Objects.equals(paymentBrand, response.paymentBrand) && Objects
				.equals(resultDetails, response.resultDetails) && Objects.equals(result, response.result);
	}

	@Nullable
	public String getId() {
		return id;
	}

	@Nullable
	public String getPaymentBrand() {
		return paymentBrand;
	}

	@Nullable
	public Result getResult() {
		return result;
	}

	@Nullable
	public ResultDetails getResultDetails() {
		return resultDetails;
	}

	@Override
	public int hashCode() {
		// Mixes the nested objects' own hash codes, matching the four fields compared in equals.
		return Objects.hash(id, paymentBrand, resultDetails, result);
	}

	@NonNull
	public PaymentStatusResponse setId(@Nullable final String id) {
		this.id = id;
		return this;
	}

	@NonNull
	public PaymentStatusResponse setPaymentBrand(@Nullable final String paymentBrand) {
		this.paymentBrand = paymentBrand;
		return this;
	}

	@NonNull
	public PaymentStatusResponse setResult(@Nullable final Result result) {
		this.result = result;
		return this;
	}

	@NonNull
	public PaymentStatusResponse setResultDetails(@Nullable final ResultDetails resultDetails) {
		this.resultDetails = resultDetails;
		return this;
	}

	@NonNull
	@Override
	public String toString() {
		// Nested objects are not quoted; they print through their own toString, or as null.
		return "PaymentStatusResponse{" +
				"id='" + id + '\'' +
				", paymentBrand='" + paymentBrand + '\'' +
				", resultDetails=" + resultDetails +
				", result=" + result +
				'}';
	}
}
