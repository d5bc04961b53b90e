/*
 * Fills, once during class initialization, a table that maps each
 * GeneratedMessageLite.MethodToInvoke constant to a fixed case number from 1 to 7, letting a
 * switch branch on the stored number rather than on the ordinal itself.
 */
package app.crypto.ec;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

// Maps MethodToInvoke ordinals to switch case numbers.
public abstract class LiteMethodSwitchMapA
{
	/**
	 * Indexed by ordinal(); a slot never assigned below keeps 0, which differs from every case
	 * number 1 to 7.
	 */
	public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke;

	static
	{
		// Sized from values() of the loaded enum, so any ordinal it has is a valid index even if
		// its constants differ from those named here.
		$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
		// Each store gets its own try: a constant missing from the loaded enum throws
		// NoSuchFieldError, which is ignored so initialization still completes and only that slot
		// stays 0.
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
		} catch (NoSuchFieldError noSuchFieldError) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
		} catch (NoSuchFieldError noSuchFieldError2) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
		} catch (NoSuchFieldError noSuchFieldError3) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
		} catch (NoSuchFieldError noSuchFieldError4) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
		} catch (NoSuchFieldError noSuchFieldError5) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
		} catch (NoSuchFieldError noSuchFieldError6) {}
		try {
			LiteMethodSwitchMapA.$SwitchMap$com$google$crypto$tink$shaded$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
		} catch (NoSuchFieldError noSuchFieldError7) {}
	}
}
