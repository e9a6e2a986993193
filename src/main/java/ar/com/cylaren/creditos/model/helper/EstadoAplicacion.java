/*
 * A bean with the comercio label and three flags: configured, may sell and may collect.
 */
package ar.com.cylaren.creditos.model.helper;

import lombok.*;

@Getter @Setter
public class EstadoAplicacion {
	private String strComercio;
	private boolean flgConfigurada;
	private boolean flgPuedeVender;
	private boolean flgPuedeCobrar;
}
