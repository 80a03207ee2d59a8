// Stand-in for com.geckolib.constant.dataticket.DataTicket: a typed key of the render-state data map.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id) {}
