package com.belnovik.model.viewer.renderer
