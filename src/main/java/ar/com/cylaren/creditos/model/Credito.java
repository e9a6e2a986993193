/*
 * JPA entity for a credit sale. It holds the amounts, the installment schedule, the state code,
 * the presentation and the payment totals. It also links to its client-per-comercio row, its
 * process state, a refinancing credit and a void reason, and stores the signature bytes as LOBs.
 */
package ar.com.cylaren.creditos.model;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.*;
import lombok.*;

@Entity
@Getter @Setter
public class Credito {
	/**
	 * These are the values of codEstadoDeCredito, and each one is also the index of its label in
	 * ESTADOS.
	 */
	public static final short ACTIVO = 1, CANCELADO = 2, REFINANCIADO = 3, BAJA = 4;
	/**
	 * Index 0 holds an empty label, so ESTADOS[codEstadoDeCredito] works directly: CANCELADO (2)
	 * gives "Cancelado".
	 */
	public static final String[] ESTADOS = { "", "Activo", "Cancelado", "Refinanciado", "Dado de baja" };

	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) private int codCredito;
	@ManyToOne private ClientexComercio clientexComercio;
	private String nroCredito;
	private Date fchAlta;
	private BigDecimal valVenta;
	/**
	 * The anticipo, the total paid and the debt start at zero, so a new credit can be summed
	 * without null checks.
	 */
	private BigDecimal valAnticipo = BigDecimal.ZERO;
	private short cntCuotas;
	private BigDecimal valCuota;
	private Date fchPrimerVencimiento;
	private short cntDiasEntreVencimientos;
	private boolean flgRefinanciacion;
	private short codEstadoDeCredito;
	@ManyToOne private EstadoDeProceso estadoDeProceso;
	private Integer codPresentacion;
	private String codAutorizacion;
	private BigDecimal valComision;
	private short cntCuotasPagadas;
	private BigDecimal valImporteTotalPagado = BigDecimal.ZERO;
	private short cntDiasMora;
	private BigDecimal valDeuda = BigDecimal.ZERO;
	@ManyToOne private Credito creditoRefinanciacion;
	@ManyToOne private MotivoBaja motivoBaja;
	private String strObservaciones;
	@Lob private byte[] binImagenFirma;
	@Lob private byte[] binSigFirma;
}
