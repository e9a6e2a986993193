/*
 * JPA entity for a payment receipt. It holds the letter and number, the date, the client, the
 * total and discount, the manual and void flags, the void reason, the observations and the
 * presentation code.
 */
package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import java.util.*;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Recibo {
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codRecibo;
	private String strLetra;
	private String nroRecibo;
	private Date fchRecibo;
	@ManyToOne private Cliente cliente;
	private BigDecimal valTotal;
	private BigDecimal valDescuento;
	private boolean flgManual;
	private boolean flgAnulado;
	@ManyToOne private MotivoBaja motivoBaja;
	private String strObservaciones;
	private Integer codPresentacion;
	/**
	 * Items are saved and deleted together with the receipt through the cascade, and they are
	 * always loaded with it. ReciboItem.recibo owns the link, so each item must point back to this
	 * receipt.
	 */
	@OneToMany(mappedBy="recibo",cascade=CascadeType.ALL,fetch=FetchType.EAGER) private List<ReciboItem> items;
}
