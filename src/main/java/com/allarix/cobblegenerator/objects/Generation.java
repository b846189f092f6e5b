/*
 * Holds the material name of one configured generation, set once when it is built.
 */
package com.allarix.cobblegenerator.objects;

public class Generation {

	private String material;
	
	public Generation(String material){
		this.material = material;
	}
	
	public String getMaterial(){
		return material;
	}

}
