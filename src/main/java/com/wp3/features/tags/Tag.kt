/*
 * Tag with id and nullable name, serializable by kotlinx and Java.
 */
package com.wp3.features.tags

import kotlinx.serialization.Serializable

@Serializable
class Tag(val id: Long, val name: String?) : java.io.Serializable
