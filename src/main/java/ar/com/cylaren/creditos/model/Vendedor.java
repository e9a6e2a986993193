/*
 * JPA entity for a seller, with a generated id, a user name and the stored clave string.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Vendedor {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codVendedor;
	private String strUsuario;
	private String strClave;
}
