/*
 * Checks that createTemplate chooses its text by the third argument: types 4 and 16 have their own
 * templates, and an unknown type such as 99 gets the type 2 text.
 */
package com.lorradex.adtemplate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TemplateProviderTest {
    private val provider = TemplateProvider()

    @Test
    fun returnsTheTemplateOfTheType() {
        // type 4 is the one with quoted keys
        assertTrue(provider.createTemplate(null, 0, 4).contains("\"template_info\""))
        // Type 16's template starts with bare, unquoted keys.
        assertTrue(provider.createTemplate(null, 0, 16).startsWith("{\ntemplate_info: {\nsdk_version: \"1.0.0\""))
    }

    @Test
    fun unknownTypesGetTheType2Layout() {
        assertEquals(provider.createTemplate(null, 0, 2), provider.createTemplate(null, 0, 99))
        assertNotEquals(provider.createTemplate(null, 0, 2), provider.createTemplate(null, 0, 15))
    }
}
