// Stand-in for the Xiaomi game SDK's account (see MiCommplatform); login gives none.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
