/*
 * Marks which ad step an uploaded event reports; only Load exists.
 */
package com.zennerel.sdk.models.type.advertise

enum class MergeAdvertiseUploadEvent {
    Load,
}
