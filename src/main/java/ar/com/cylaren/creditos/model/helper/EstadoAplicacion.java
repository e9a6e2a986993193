package ar.com.cylaren.creditos.model.helper;

import lombok.*;

@Getter @Setter
public class EstadoAplicacion {
	private String strComercio;
	private boolean flgPuedeVender;
	private boolean flgPuedeCobrar;
}
