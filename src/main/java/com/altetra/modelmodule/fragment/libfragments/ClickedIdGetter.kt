/*
 * Exposes the entity's clickedId property as a function for key mapping.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity

internal val ClickedIdGetter = ClickOfficialModelParamEntity::clickedId
