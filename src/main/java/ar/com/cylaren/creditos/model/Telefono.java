/*
 * JPA entity for a client's phone number. It holds the client code as a plain int rather than as a
 * relation.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Telefono {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codTelefono;
	private int codCliente;
	private String nroTelefono;
	private short flgValidado;
	private Integer codCentral;
}
