package nts;

public class Asn1Config {
    public static boolean DEBUG;
}
