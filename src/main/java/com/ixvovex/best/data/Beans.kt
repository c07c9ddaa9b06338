/*
 * Data holders; CoinBean is Serializable, so it can travel in intents.
 */
package com.ixvovex.best.data

import java.io.Serializable

class CoinBean(val name: String, val pic: String, val description: String) : Serializable

class NewBean(val title: String, val pic: String, val text: String)

class HomeTopItem
