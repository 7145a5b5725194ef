package com.ironsource

/**
 * This DTO holds the application's auction data.
 * The object is initialized with its default values.
 *
 * Default values:
 * - auctionData: ""
 */
data class ApplicationAuctionSettings(
    val auctionData: String = "",
)
