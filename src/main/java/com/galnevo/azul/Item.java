/*
 * Holds a Berber label and its French counterpart, set by the constructor.
 */
package com.galnevo.azul;

class Item {
	public String ItemFrench;
	public String ItemBerber;
	public Item(String Iberber,String Ifrench) {
		ItemBerber=Iberber;
		ItemFrench=Ifrench;
	}
}
