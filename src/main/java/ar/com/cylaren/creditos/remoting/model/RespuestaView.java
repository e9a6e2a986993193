package ar.com.cylaren.creditos.remoting.model;

import javax.persistence.Embeddable;

@Embeddable
public class RespuestaView {
	private String strPregunta;
	private String strRespuesta;

	public String getStrPregunta() { return strPregunta; }
	public void setStrPregunta(String strPregunta) { this.strPregunta = strPregunta; }
	public String getStrRespuesta() { return strRespuesta; }
	public void setStrRespuesta(String strRespuesta) { this.strRespuesta = strRespuesta; }
}
