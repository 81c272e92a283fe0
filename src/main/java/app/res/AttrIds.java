/*
 * Int constants, one per name. Every one is set in its declaration except alpha, which the static
 * block sets, so alpha is not a compile-time constant and can't be a switch case label.
 */
package app.res;

public final class AttrIds {
    public static final int alpha;
    public static final int font = 2130903282;
    public static final int fontProviderAuthority = 2130903284;
    public static final int fontProviderCerts = 2130903285;
    public static final int fontProviderFetchStrategy = 2130903286;
    public static final int fontProviderFetchTimeout = 2130903287;
    public static final int fontProviderPackage = 2130903288;
    public static final int fontProviderQuery = 2130903289;
    public static final int fontStyle = 2130903290;
    public static final int fontVariationSettings = 2130903291;
    public static final int fontWeight = 2130903292;
    public static final int ttcIndex = 2130903703;

    static {
        alpha = 2130903082;
    }
}
