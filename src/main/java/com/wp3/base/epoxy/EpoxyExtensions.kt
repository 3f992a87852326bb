package com.wp3.base.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/** Adds every model of [models] to this controller, in order. */
fun EpoxyController.addAll(models: Iterable<EpoxyModel<*>>) {
    // An empty iterable adds nothing. Order is kept, and duplicates are added again.
    models.forEach { add(it) }
}
