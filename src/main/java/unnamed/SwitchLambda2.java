/*
 * One-argument function whose behavior depends on its kind number, with one shared instance per
 * kind. Kind 0 returns Unit, kind 1 returns null, kind 2 turns a two-element list of numbers into
 * an IntPair, and any other kind returns the empty list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda2 extends AbstractLambda implements Function1<Object, Object> {
    public static final SwitchLambda2 NOOP_INSTANCE = new SwitchLambda2(3);
    public static final SwitchLambda2 NULL_INSTANCE = new SwitchLambda2(1);
    public static final SwitchLambda2 PAIR_INSTANCE = new SwitchLambda2(2);
    public static final SwitchLambda2 UNIT_INSTANCE = new SwitchLambda2(0);
    public final int kind;

    public SwitchLambda2(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object v) {
        switch (this.kind) {
            case 0: {
                StateHolder holder = (StateHolder) v;
                return Unit.INSTANCE;
            }
            // The intValue result is discarded, but the cast and call still throw for null or for
            // a value that is not a Number.
            case 1:
                ((Number) v).intValue();
                return null;
            case 2: {
                List value = (List) v;
                // Only the first two elements are read, so [3, 7] gives IntPair(3, 7).
                return new IntPair(((Number) value.get(0)).intValue(), ((Number) value.get(1)).intValue());
            }
            default:
                ((Number) v).intValue();
                return EmptyList.INSTANCE;
        }
    }
}
