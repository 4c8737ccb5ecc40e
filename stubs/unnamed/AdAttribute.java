// Stands in for Smart AdServer's ad attribute (not served): one named value of the ad.
package unnamed;

public class AdAttribute {
    public final String name;
    public final String value;

    public AdAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
