package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** The animated float the pulse and fade jobs drive (a scale or an alpha). */
typealias AnimatedValue = Animatable<Float, AnimationVector1D>
