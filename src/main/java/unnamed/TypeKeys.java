package unnamed;

public abstract class TypeKeys  {
    /**
     * Key named ID whose value type is declared as kotlin.String.
     */
    public static final StringType idKey= new StringType("ID","kotlin.String");
}
