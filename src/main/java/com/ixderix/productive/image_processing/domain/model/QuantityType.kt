/*
 * Lists the kinds of quantity a product can carry, each printing as a short unit label through
 * toString.
 */
package com.ixderix.productive.image_processing.domain.model

enum class QuantityType {
    Liquid,
    Weight,
    Number,
    Unit;

    override fun toString(): String {
        return when(this) {
            Liquid -> "L/ml"
            Weight -> "Kg/g"
            Number -> "pcs"
            Unit -> "UNIT"
        }
    }
}
