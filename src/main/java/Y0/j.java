package Y0;

import kotlin.jvm.functions.Function0;

/** The shrunk type of ComposeUiNode.Constructor: the factory of a layout node. */
public interface j extends Function0<Object> {}
