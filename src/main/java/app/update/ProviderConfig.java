/*
 * Holds an authority string in a single mutable static field.
 */
package app.update;

public class ProviderConfig {
	public static String authority = "com.cyvovik.shop_qpmj.fileProvider";
}
