/*
 * Integration tests for receipts. They pay the cuotas of credits sold through vender, cancel a
 * receipt with an authorization code and a password, and check manual and single-payment receipts,
 * some with a discount. They also assign a presentation number and check per-presentation totals,
 * reports, PDFs and deletion. The autorizacion helper gets a fresh code through a consultation for
 * document "1".
 */
package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.Cuota;
import ar.com.cylaren.creditos.remoting.model.ConsultaEstadoCrediticioExtendido2;
import java.util.*;
import org.junit.Test;

public class RecibosTest extends ServidorTest {

	@Test
	public void cobroYBaja() throws Exception {
		Credito credito = vender("50100100", -40);
		int codCredito = credito.getCodCredito();
		Cliente cliente = credito.getClientexComercio().getCliente();
		List<Cuota> cuotas = llamar("creditos.buscarCuotas", credito.getClientexComercio());
		// Paying the first cuota of a credit that is 40 days overdue is expected to cost 414.00,
		// more than its 345.00 face value.
		igual("r.valTotal=414.00", "recibos.crear", cliente, cuotas.subList(0, 1));
		Recibo recibo = (Recibo) getR();
		// Paying the two remaining cuotas moves the credit to state 2.
		llamar("recibos.crear", cliente, cuotas.subList(1, 3));
		igual("r.codEstadoDeCredito=2", "creditos.obtener", codCredito);
		igual("r=3", "recibos.listaReciboItems", codCredito);
		falla("NoExisteRegistro", "recibos.buscarParaDarDeBaja", "x", "X");
		igual("r.codRecibo=" + recibo.getCodRecibo(), "recibos.buscarParaDarDeBaja", recibo.getNroRecibo(), "X");
		String codigo = autorizacion();
		// The password "x" is rejected; with "admin123", a wrong code "X" returns false and the
		// right code returns true.
		falla("UsuarioDesconocido", "recibos.bajaRecibo", recibo, "error", null, codigo, "x");
		igual("r=false", "recibos.bajaRecibo", recibo, "error", null, "X", "admin123");
		igual("r=true", "recibos.bajaRecibo", recibo, "error", null, codigo, "admin123");
		// With the first receipt cancelled, one cuota of 345.00 is owed again, while the other two
		// stay paid.
		igual("r.valDeuda=345.00", "creditos.obtener", codCredito);
		falla("ModelException", "recibos.buscarParaDarDeBaja", recibo.getNroRecibo(), "X");
	}

	private String autorizacion() throws Exception {
		ConsultaEstadoCrediticioExtendido2 consulta = llamar("general.realizarConsultaEstadoCrediticio", "1", true);
		// Saves and authorizes the consultation with no answers and returns the authorization
		// code.
		return llamar("general.guardarYAutorizarConsultaEstadoCrediticio", consulta.getCodConsulta(), 1, null, 0, 1);
	}

	@Test
	public void manualesYPagoUnico() throws Exception {
		Credito credito = vender("50100200", -40);
		List<Credito> creditos = Arrays.asList(credito);
		igual("r.valPunitorios=86.25", "recibos.obtenerImporteDeRefinanciacion", creditos);
		igual("r.valTotal=1401.56", "recibos.obtenerImporteDeRefinanciacionConAcuerdo", creditos, 5);
		String codigo = autorizacion();
		List<Cuota> cuotas = llamar("creditos.buscarCuotasDeCredito", credito.getCodCredito());
		// Both the null client and the code "X" are part of this call, which must fail on
		// authorization.
		falla("AutorizacionInvalida", "recibos.crearManual", null, cuotas, "M-1", dia(-1), "X");
		igual("r.valTotal=412.28", "recibos.crearManual", credito.getClientexComercio().getCliente(), cuotas.subList(0, 1), "M-1", dia(-1), codigo);
		falla("AutorizacionInvalida", "recibos.crearPagoUnicoConDescuento", creditos, "X", 100);
		igual("r.valTotal=607.25", "recibos.crearPagoUnicoConDescuento", creditos, codigo, 100);
		igual("r.codEstadoDeCredito=2", "creditos.obtener", credito.getCodCredito());
		// A credit first due in 30 days carries no surcharge, so paying it off costs the full 3 ×
		// 345.00 = 1035.00.
		igual("r.valTotal=1035.00", "recibos.crearPagoUnico", Arrays.asList(vender("50100200", 30)));
		igual("r.nroRecibo=M-2", "recibos.crearPagoUnicoManual", Arrays.asList(vender("50100200", 30)), "M-2", dia(-1), codigo);
	}

	@Test
	public void presentacionReportesYPdf() throws Exception {
		Credito credito = vender("50100300", 30);
		Recibo recibo = llamar("recibos.crear", credito.getClientexComercio().getCliente(), llamar("creditos.buscarCuotasDeCredito", credito.getCodCredito()));
		assertFalse(((List<?>) llamar("recibos.buscarParaPresentacion", true)).isEmpty());
		// Presentation 70 is set here so the totals below cover only this receipt: 1035.00
		// collected in the store and 0 manual.
		recibo.setCodPresentacion(70);
		llamar("recibos.guardar", recibo);
		igual("r.codPresentacion=70", "recibos.obtener", recibo.getCodRecibo());
		igual("r=1035.00", "recibos.obtenerImporteCobranzasEnComercio", 70);
		igual("r=0", "recibos.obtenerImporteCobranzasManuales", 70);
		igual("r=1", "recibos.buscarParaReporte", dia(0), dia(0), 70, true);
		String nro = recibo.getNroRecibo();
		assertTrue(pdf("recibos.reimprimirRecibo", nro).contains("Recibo X " + nro));
		assertTrue(pdf("recibos.generarListadoEntreFechas", dia(-1), dia(0)).contains(nro));
		int recibos = ((List<?>) llamar("recibos.lista")).size();
		llamar("recibos.borrar", recibo.getCodRecibo());
		igual("r=" + (recibos - 1), "recibos.lista");
	}
}
