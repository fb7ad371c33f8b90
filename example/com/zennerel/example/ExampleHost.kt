/*
 * Runs ExampleGameActivity once in the JVM under Robolectric: setup() drives create, start and
 * resume, then destroy() tears it down.
 */
package com.zennerel.example

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Hosts the example game under Robolectric: starts its activity, then destroys it. Not a test. */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        Robolectric.buildActivity(ExampleGameActivity::class.java).setup().destroy()
    }
}
