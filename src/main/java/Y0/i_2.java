package Y0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The shrunk type of ComposeUiNode.SetCompositeKeyHash: writes a node's composite key hash. */
public interface i_2 extends Function2<Object, Object, Unit> {}
