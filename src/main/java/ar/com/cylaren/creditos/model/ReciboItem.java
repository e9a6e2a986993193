/*
 * JPA entity for one paid cuota on a receipt: its credit, cuota number, importe and punitorios.
 * Its recibo field owns the join to Recibo.
 */
package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class ReciboItem {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codReciboItem;
	@ManyToOne private Recibo recibo;
	@ManyToOne private Credito credito;
	private short nroCuota;
	private BigDecimal valImporte;
	private BigDecimal valPunitorios;
}
