/*
 * Declares APIDevicesQueryBody, a model class in the body package with no fields.
 */
package com.telsanex.bliss.network.model.body

class APIDevicesQueryBody
