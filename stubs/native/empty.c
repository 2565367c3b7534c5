/* Stand-in for the game's native libraries (libhellolua.so, the Cocos2d-x Lua engine, and
 * libmegjb.so), which can't be had here. The build makes both from this empty file so that
 * System.loadLibrary succeeds; no native method is called. */
