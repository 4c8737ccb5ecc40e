/*
 * Declares ApiTracking, a network model class generic in T, with no members.
 */
package com.telsanex.bliss.network.model

class ApiTracking<T>
