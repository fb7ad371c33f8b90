/*
 * Converts the extra-info Bundle from a reward-video callback into a typed RewardBundleModel,
 * reading each field by a fixed key.
 */
package com.zennerel.channel.models

import android.os.Bundle

object RewardBundleParser {

    /**
     * Missing keys yield defaults, not exceptions: 0 for the Ints, 0.0f for the Float and null for
     * the Strings.
     */
    fun parse(extraInfo: Bundle): RewardBundleModel {
        return RewardBundleModel(
            extraInfo.getInt("reward_extra_key_error_code"),
            extraInfo.getString("reward_extra_key_error_msg"),
            extraInfo.getString("reward_extra_key_reward_name"),
            extraInfo.getInt("reward_extra_key_reward_amount"),
            extraInfo.getFloat("reward_extra_key_reward_propose")
        )
    }

    data class RewardBundleModel(
        val serverErrorCode: Int, // 错误码
        val serverErrorMsg: String?, // 错误信息
        val rewardName: String?, // 奖励名称字段
        val rewardAmount: Int, // 奖励数量字段
        val rewardPropose: Float // 建议奖励百分比
    )
}
