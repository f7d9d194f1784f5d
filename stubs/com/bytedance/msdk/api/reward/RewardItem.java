// Stand-in for the com.bytedance.msdk ad SDK (no network): only what AdvUtils uses.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
