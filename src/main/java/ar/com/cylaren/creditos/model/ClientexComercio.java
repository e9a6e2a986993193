/*
 * JPA entity that links a Cliente to a comercio number, with fingerprint and photo byte arrays
 * stored as LOBs.
 */
package ar.com.cylaren.creditos.model;

import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class ClientexComercio {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codClientexComercio;
	@ManyToOne private Cliente cliente;
	private int codComercio;
	@Lob private byte[] binHuella;
	@Lob private byte[] binFoto;
}
