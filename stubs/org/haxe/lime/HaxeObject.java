// Stand-in for the Lime engine's HaxeObject: whoever plays the Haxe side answers its calls.
package org.haxe.lime;

public interface HaxeObject {

	Object call(String function, Object[] args);
}
