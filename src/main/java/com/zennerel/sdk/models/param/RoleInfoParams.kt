/*
 * Immutable role record the game submits; equality compares all six fields.
 */
package com.zennerel.sdk.models.param

data class RoleInfoParams(
    val roleId: String,
    val roleName: String,
    val roleLevel: Int,
    val roleCreateTime: Long,
    val serverId: String,
    val serverName: String,
)
