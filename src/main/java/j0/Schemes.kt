@file:JvmName("Schemes")

package j0

import androidx.compose.material3.ColorScheme

/** ColorScheme colours as packed values, for Java callers (the real getters' JVM names are mangled). */
fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()
fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()
