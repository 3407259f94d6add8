package com.pribevan.base.ws.instagramapi.models

/**
 * The kind of one story item; the slider reads the ordinal (0 video, 1 image).
 */
enum class MediaType {
    VIDEO,
    IMAGE
}
