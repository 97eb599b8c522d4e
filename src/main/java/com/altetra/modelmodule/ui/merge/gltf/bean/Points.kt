package com.altetra.modelmodule.ui.merge.gltf.bean

import androidx.annotation.Keep

/** Coordinates (or angles in degrees for Rotation) exchanged with the web model viewer. */
@Keep
class Max { var x = 0.0; var y = 0.0; var z = 0.0 }

@Keep
class Min { var x = 0.0; var y = 0.0; var z = 0.0 }

@Keep
class Rotation { var x = 0.0; var y = 0.0; var z = 0.0 }

@Keep
class RotatePointCoordinate { var x = 0.0; var y = 0.0; var z = 0.0 }

@Keep
class RescalePoint { var x = 0.0; var y = 0.0; var z = 0.0 }
